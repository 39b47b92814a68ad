package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import util.random.a_2;

public final class ThreadLocalRandomSource extends a_2 {
  @Override
  public Random b() {
    // Looked up on every call so each calling thread gets its own generator.
    ThreadLocalRandom random = ThreadLocalRandom.current();
    return random;
  }
}

/*
 * Supplies the calling thread's ThreadLocalRandom as the RandomProvider's Random, so each thread
 * uses its own generator.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import util.random.RandomProvider;

public final class ThreadLocalRandomSource extends RandomProvider {
  @Override
  public Random getRandom() {
    ThreadLocalRandom random = ThreadLocalRandom.current();
    return random;
  }
}

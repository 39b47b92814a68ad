package o2;

/**
 * The entry type must be k2.f_2 or a subtype of it.
 */
public interface b_2<T extends k2.f_2>
    extends d_2<T> {
  int r();
}

package o2;

/**
 * The entry type must be chartdata.Entry or a subtype of it.
 */
public interface b_2<T extends chartdata.Entry>
    extends d_2<T> {
  int r();
}

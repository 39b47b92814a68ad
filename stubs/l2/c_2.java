// Stand-in for the MPAndroidChart type that o2/d_2 names l2.c_2 (set through G, read through y), not served by the registry.
package l2;

/**
 * Only named as a type by o2/d_2; no member of it is called.
 */
public interface c_2 {
}

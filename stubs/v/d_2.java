// Stand-in for the MPAndroidChart type that o2/e_2 names v.d_2 (returned by D), not served by the registry.
package v;

/**
 * Only named as a type by o2/e_2; no member of it is called.
 */
public interface d_2 {
}

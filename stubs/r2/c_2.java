// Stand-in for the MPAndroidChart type that o2/d_2 names r2.c_2 (returned by A), not served by the registry.
package r2;

/**
 * Only named as a type by o2/d_2; no member of it is called.
 */
public interface c_2 {
}

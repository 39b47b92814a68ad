/*
 * Declares a contract generic over an entry type bounded by chartdata.Entry. Its methods that take
 * an index, an x value, or x plus a rounding argument return T or a List of T. Other methods
 * return Android drawing types and a YAxis.AxisSide.
 */
package o2;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import axis.YAxis;

import java.util.List;

public interface d_2<T extends chartdata.Entry> {
  r2.c_2 A();

  float B();

  int C();

  int E(int index);

  void G(l2.c_2 highlight);

  boolean H();

  float K();

  float M();

  T N(int index);

  List<Integer> P();

  float V();

  DashPathEffect W();

  T X(float x, float closestToY);

  void Y(float xAxisMin, float xAxisMax);

  List<T> a(float xValue);

  T b(float x, float closestToY, k2.e_2.a_2 rounding);

  int b0(T e);

  Typeface c();

  boolean d0();

  boolean e();

  int e0(int index);

  String f();

  int h();

  float i();

  boolean isVisible();

  float l();

  boolean n();

  YAxis.AxisSide w();

  float x();

  l2.c_2 y();

  int z();
}

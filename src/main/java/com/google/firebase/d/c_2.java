package com.google.firebase.d;

import com.google.firebase.components.l;

final class c_2 implements l {
  private static final c_2 a = new c_2();

  private c_2() {}

  /**
   * One shared instance with no state. Each call to a(container) builds a new b_2.
   */
  public static l a() {
    return a;
  }

  @Override
  public Object a(com.google.firebase.components.g container) {
    return b_2.access$1500(container);
  }
}

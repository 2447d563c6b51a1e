package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class c_2 implements ComponentFactory<UserAgentPublisher> {
  private static final c_2 a = new c_2();

  private c_2() {}

  /**
   * One shared instance with no state. Each call to create(container) builds a new b_2.
   */
  public static ComponentFactory<UserAgentPublisher> a() {
    return a;
  }

  @Override
  public UserAgentPublisher create(ComponentContainer container) {
    return b_2.access$1500(container);
  }
}

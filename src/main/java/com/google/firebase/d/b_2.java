package com.google.firebase.d;

import com.google.firebase.components.v;

import java.util.Iterator;
import java.util.Set;

public class b_2 implements g {
  private final String a;
  private final d b;

  /**
   * The set passed here is formatted once and kept. The set from b.a() is formatted again on every
   * call to a().
   */
  b_2(Set<e> versions, d registry) {
    this.a = a(versions);
    this.b = registry;
  }

  static g access$1500(com.google.firebase.components.g container) {
    return new b_2(container.b(e.class), d.b());
  }

  @Override
  public String a() {
    // If b.a() is empty, return the stored string alone, so no trailing space is added.
    if (b.a().isEmpty()) {
      return a;
    }
    return a + " " + a(b.a());
  }

  // Joins the versions as "name/version" pairs separated by spaces.
  private static String a(Set<e> versions) {
    // Each entry becomes a()/b(), with single spaces between entries. An empty set gives an empty
    // string.
    StringBuilder formatted = new StringBuilder();
    for (Iterator<e> iterator = versions.iterator(); iterator.hasNext(); ) {
      e version = iterator.next();
      formatted.append(version.a()).append('/').append(version.b());
      if (iterator.hasNext()) {
        formatted.append(' ');
      }
    }
    return formatted.toString();
  }

  public static com.google.firebase.components.b_2<g> b() {
    return com.google.firebase.components.b_2.a(g.class)
        .a(v.c(e.class))
        .a(c_2.a())
        .c();
  }
}

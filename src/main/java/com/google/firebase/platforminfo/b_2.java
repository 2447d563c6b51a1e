package com.google.firebase.platforminfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class b_2 implements UserAgentPublisher {
  private final String a;
  private final GlobalLibraryVersionRegistrar b;

  /**
   * The set passed here is formatted once and kept. The set from b.getRegisteredVersions() is
   * formatted again on every call to getUserAgent().
   */
  b_2(Set<LibraryVersion> versions, GlobalLibraryVersionRegistrar registry) {
    this.a = a(versions);
    this.b = registry;
  }

  static UserAgentPublisher access$1500(ComponentContainer container) {
    return new b_2(
        container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
  }

  @Override
  public String getUserAgent() {
    // If b.getRegisteredVersions() is empty, return the stored string alone, so no trailing space
    // is added.
    if (b.getRegisteredVersions().isEmpty()) {
      return a;
    }
    return a + " " + a(b.getRegisteredVersions());
  }

  // Joins the versions as "name/version" pairs separated by spaces.
  private static String a(Set<LibraryVersion> versions) {
    // Each entry becomes getLibraryName()/getVersion(), with single spaces between entries. An
    // empty set gives an empty string.
    StringBuilder formatted = new StringBuilder();
    for (Iterator<LibraryVersion> iterator = versions.iterator(); iterator.hasNext(); ) {
      LibraryVersion version = iterator.next();
      formatted.append(version.getLibraryName()).append('/').append(version.getVersion());
      if (iterator.hasNext()) {
        formatted.append(' ');
      }
    }
    return formatted.toString();
  }

  public static Component<UserAgentPublisher> b() {
    return Component.builder(UserAgentPublisher.class)
        .add(Dependency.setOf(LibraryVersion.class))
        .factory(c_2.a())
        .build();
  }
}

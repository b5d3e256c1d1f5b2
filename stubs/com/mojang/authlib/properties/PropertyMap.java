// Stand-in for the host's sign-in property map: named properties, several per name.
package com.mojang.authlib.properties;

import com.google.common.collect.ForwardingMultimap;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

public class PropertyMap extends ForwardingMultimap<String, String> {
  private final Multimap<String, String> properties = LinkedHashMultimap.create();

  @Override
  protected Multimap<String, String> delegate() {
    return this.properties;
  }
}

// Stand-in for the suite: local object ids by type.
package com.torneno.ix;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class LocalIdMap {
  private final Map<Type, Set<Long>> ids = new EnumMap<>(Type.class);

  public Set<Long> get(Type type) {
    return ids.computeIfAbsent(type, t -> new TreeSet<>());
  }

  public boolean isEmpty() {
    return ids.values().stream().allMatch(Set::isEmpty);
  }

  public void addAll(LocalIdMap other) {
    other.ids.forEach((type, set) -> get(type).addAll(set));
  }
}

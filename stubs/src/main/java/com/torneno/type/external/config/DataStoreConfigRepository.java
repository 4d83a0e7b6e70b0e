// Stand-in for the suite: data store configuration repository.
package com.torneno.type.external.config;

public interface DataStoreConfigRepository {
  record Draft(Long id, String config) {
  }

  Draft getDraft(Long id);

  void createVersion(Draft draft, boolean publish);
}

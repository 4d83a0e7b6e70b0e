// Stand-in for the suite: data type model repository.
package com.torneno.type.model;

public interface DatatypeModelRepository {
}

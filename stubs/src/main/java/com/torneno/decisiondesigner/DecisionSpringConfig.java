// Stand-in for the suite: decision designer configuration; the stand-in needs no extra ix functions.
package com.torneno.decisiondesigner;

import com.torneno.core.expr.Id;
import com.torneno.core.expr.fn.Function;
import com.torneno.ix.binding.BinderFacade;
import com.torneno.services.spring.ServiceContextProvider;
import com.torneno.suiteapi.personalization.UserService;
import com.torneno.suiteapi.type.TypeService;

import java.util.Map;

public class DecisionSpringConfig {
  public DecisionExpressionConverter decisionDefinitionConverter(TypeService typeService, ServiceContextProvider serviceContextProvider, BinderFacade binderFacade,
      UserService userService) {
    return new DecisionExpressionConverter();
  }

  public DecisionUserReferenceTransformer decisionUserReferenceTransformer(DecisionExpressionConverter converter) {
    return new DecisionUserReferenceTransformer(converter);
  }

  public Map<Id, Function> getIxRequiredFunctions() {
    return Map.of();
  }
}

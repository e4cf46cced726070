/*
 * Stream predicate that passes a StudentsData entry only the first time its class id appears,
 * remembering ids in the set handed in. Each pass over the roster therefore needs a fresh set.
 */
package com.ap.schoolattendance.workflow;

import com.ap.schoolattendance.beans.StudentsData;
import java.util.function.Function;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

// Predicate to filter distinct class IDs
public final class DistinctClassFilter implements Predicate {
  private final Set seen;

  public DistinctClassFilter(ConcurrentHashMap.KeySetView set, Function extractor) {
    seen = set;
  }

  @Override
  public final boolean test(Object t) {
    String classId = ((StudentsData) t).getClassId();
    // Set.add returns true only for a new id, so ids 6, 6, 7 give true, false, true. A null class
    // id makes the ConcurrentHashMap key set throw NullPointerException.
    return seen.add(classId);
  }
}

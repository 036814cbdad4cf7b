package app.files;

import java.io.File;
import java.io.FilenameFilter;

/**
 * A filter for event files. A file must match these criteria:
 * <ul>
 *   <li>Must not have a name which ends in an underscore
 *   <li>Name must start with "event".
 * </ul>
 *
 */
public final class EventFileFilter implements FilenameFilter {
  public static final EventFileFilter instance = new EventFileFilter();

  @Override
  public boolean accept(File dir, String name) {
    // Both checks are case-sensitive, so "Event1" and "event1_" are both rejected.
    return name.startsWith("event") && !name.endsWith("_");
  }
}

package app.files;

import java.io.File;
import java.io.FilenameFilter;

/**
 * A FilenameFilter that accepts files if they start with the Event file prefix.
 */
public final class EventPrefixFilter implements FilenameFilter {
  public static final EventPrefixFilter instance = new EventPrefixFilter();

  @Override
  public boolean accept(File dir, String name) {
    // Unlike EventFileFilter, this still accepts names that end in an underscore.
    return name.startsWith("event");
  }
}

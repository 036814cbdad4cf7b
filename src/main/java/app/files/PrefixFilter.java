package app.files;

import java.io.File;
import java.io.FilenameFilter;

/**
 * A FilenameFilter that accepts files whose names start with a given prefix.
 */
public final class PrefixFilter implements FilenameFilter {
  public final String prefix;

  public PrefixFilter(String prefix) {
    this.prefix = prefix;
  }

  @Override
  public boolean accept(File dir, String name) {
    // The match is case-sensitive, and a null prefix makes every call throw NullPointerException.
    return name.startsWith(prefix);
  }
}

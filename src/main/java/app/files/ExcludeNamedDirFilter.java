package app.files;

import java.io.File;
import java.io.FileFilter;

// A FileFilter which accepts all directories except for the one
// which shares the given name. If a file is not a directory, it is
// rejected.
public final class ExcludeNamedDirFilter implements FileFilter {
  public final String excludedName;

  public ExcludeNamedDirFilter(String excludedName) {
    this.excludedName = excludedName;
  }

  @Override
  public boolean accept(File pathName) {
    // The name match is exact and case-sensitive; a null excludedName excludes no directory.
    return pathName.isDirectory() && !pathName.getName().equals(excludedName);
  }
}

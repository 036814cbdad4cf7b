package app.files;

import java.io.File;
import java.util.Comparator;

/**
 * A Comparator that orders {@link File} objects by their name, in
 * lexicographically reverse order.
 */
public final class ReverseNameComparator implements Comparator<File> {
  public static final ReverseNameComparator instance = new ReverseNameComparator();

  @Override
  public int compare(File f1, File f2) {
    // The arguments are swapped to reverse the order, and names compare by UTF-16 code units.
    return f2.getName().compareTo(f1.getName());
  }
}

/*
 * Strips an extension from a file's name, without its directories. getBaseName returns the part
 * before the dot index that findIndex reports, or the whole name when it reports -1, so notes.txt
 * becomes notes.
 */
package app.file;

import java.io.File;

import checks.NullChecks;

import files.FileUtilsBase;

import text.StringUtils;

public class FileNameUtils extends FileUtilsBase {
  public static final String getBaseName(File file) {
    String name = file.getName();
    NullChecks.checkValue(name, "name");
    int dotIndex = StringUtils.findIndex(name, ".", 0, false, 6);
    if (dotIndex != -1) {
      String substring = name.substring(0, dotIndex);
      NullChecks.checkValue(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
      return substring;
    }
    return name;
  }
}

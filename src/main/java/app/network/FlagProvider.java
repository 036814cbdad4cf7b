/*
 * Supplies a value read from Settings.PROVIDER on every get call, with nothing cached here.
 */
package app.network;

import app.settings.Settings;

public final class FlagProvider implements ValueSupplier {
  public static final FlagProvider INSTANCE = new FlagProvider();

  @Override
  public final Object get() {
    Flag<Long> flag = Flags.FLAG_VALUE;
    return Settings.PROVIDER.get().value();
  }
}

/*
 * A RetryBase built from a RetryConfig, adding no members of its own.
 */
package app.network;

public final class RetryingTask extends RetryBase {
  public RetryingTask(RetryConfig retryConfig) {
    super(retryConfig);
  }
}

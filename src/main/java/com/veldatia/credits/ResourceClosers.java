/*
 * Releases one resource through the call that fits its runtime type, and rethrows any failure
 * unchecked to the caller.
 */
package com.veldatia.credits;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;

/** Closes or releases a resource of any of several supported kinds. */
public abstract class ResourceClosers {

  public static void closeQuietly(Object resource) {

    try {
      // AutoCloseable is tested first, so a resource that also matches a later type is closed
      // through close().
      if (resource instanceof AutoCloseable) {
        ((AutoCloseable) resource).close();
      } else if (resource instanceof ExecutorService) {
        ExecutorUtils.shutdownExecutor(((ExecutorService) resource));
      } else if (resource instanceof TypedArray) {
        ((TypedArray) resource).recycle();
      } else if (resource instanceof MediaMetadataRetriever) {
        ((MediaMetadataRetriever) resource).release();
      } else if (resource instanceof MediaDrm) {
        ((MediaDrm) resource).release();
      } else {
        // Any other type reaches this branch, and so does null, because instanceof is false for
        // null.
        Preconditions2.throwIllegalArgument(resource);
      }
    } catch (Throwable t) {
      // Checked exceptions leave unchanged, so callers need no throws clause.
      throw sneakyThrow(t);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so the original throwable propagates as it is, and the return type only
    // lets callers write throw.
    throw (T) thrown;
  }
}

/*
 * Checked IOException subtype carrying only a message, so IOException handlers also catch it.
 */
package app.sheet;

import java.io.IOException;

public final class InvalidDataException extends IOException {
   public InvalidDataException(String message) {
      super(message);
   }
}

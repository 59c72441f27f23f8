/*
 * Source that opens a Stream, which may throw IOException, and can be closed.
 */
package com.tornenor.wty;

import java.io.IOException;

public interface DataSource {

  Stream open() throws IOException;

  void close();
}

// Stand-in for the host's opened resource.
package haru.love;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class Resource implements Closeable {
  private final InputStream inputStream;

  public Resource(InputStream inputStream) {
    this.inputStream = inputStream;
  }

  public InputStream getInputStream() {
    return this.inputStream;
  }

  @Override
  public void close() throws IOException {
    this.inputStream.close();
  }
}

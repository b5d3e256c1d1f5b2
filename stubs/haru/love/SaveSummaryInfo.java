// Stand-in for the host's save summary view.
package haru.love;

import java.util.UUID;

public interface SaveSummaryInfo {
  int getPlayerCount();

  boolean isAvailable();

  String getVersion();

  String getSourceName();

  UUID getId();
}

/*
 * Picks one query id for the current state and lists every candidate.
 */
package app.zenbeto;

import java.util.List;

public interface QueryIdSource {
	public String getQueryId();
	public List<String> getQueryIds();
}

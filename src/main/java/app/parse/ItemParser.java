/*
 * Interface that turns one JSON object into a ParsedItem for a JobKey target.
 */
package app.parse;

import org.json.JSONException;
import org.json.JSONObject;

import t5.JobKey;

public interface ItemParser {

    ParsedItem parse(JobKey target, JSONObject json) throws JSONException;
}

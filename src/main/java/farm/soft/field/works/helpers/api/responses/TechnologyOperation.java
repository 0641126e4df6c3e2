package farm.soft.field.works.helpers.api.responses;

import java.util.Map;

/** Technology operation names by id (the id as a decimal string). */
public class TechnologyOperation {
    /**
     * Keys are strings even for numeric ids, so look up with the id's decimal string, e.g. "12".
     */
    private Map<String, String> data;

    public Map<String, String> getData() { return data; }
}

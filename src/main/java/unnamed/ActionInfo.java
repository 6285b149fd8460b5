/*
 * Plain result holder for an action: every field starts non-null, with success and hasMore false,
 * the strings empty and actionType OTHER.
 */
package unnamed;

public final class ActionInfo {
    public Boolean success;
    public String message;
    public String code;
    public ActionType actionType;
    public String extra;
    public Boolean hasMore;
    
    public ActionInfo()
    {
        success = false;
        message = "";
        code = "";
        actionType = ActionType.OTHER;
        extra = "";
        hasMore = false;
    }
}

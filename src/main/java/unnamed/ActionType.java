/*
 * Enumerates the action kinds; OTHER is what ActionInfo starts with.
 */
package unnamed;

public enum ActionType {
    ACTIONGROUP, ACTIONID, ACTION, ACTIONITEM, ACTIONITEMS, OTHER;
}

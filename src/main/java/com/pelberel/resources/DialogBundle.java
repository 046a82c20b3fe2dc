/*
 * Default dialog button labels and progress-dialog texts, with the icon bundle named as an
 * include.
 */
package com.pelberel.resources;

import com.pelberel.resources.manager.ListBundleWithInclude;

/**
 *
 * This class contains contents of a resource bundle that
 * stores default buttons' labels.
 *
 */
public class DialogBundle extends ListBundleWithInclude
{
    public Object[][] getContents()
    {
	return contents;
    }

    /**
     * Names the included bundle by its fully qualified class name, so this string must change if
     * ButtonIconsBundle is moved or renamed.
     */
    final static String[] includes = {
	"com.pelberel.resources.ButtonIconsBundle"
    };

    public final String[] getIncludes()
    {
        return includes;
    }

    /**
     * Some values repeat under two keys, such as Cancel under ID_CANCEL and IDS_Cancel, so when
     * this bundle is registered with CheckerResManager both keys appear under one duplicate
     * element.
     */
    static final Object[][] contents = {
        {"ID_OK", "OK"},
        {"ID_YES", "Yes"},
        {"ID_NO", "No"},
        {"ID_CANCEL", "Cancel"},
        {"ID_HELP", "Help"},
        {"ID_ABORT", "Abort"},
        {"ID_RETRY", "Retry"},
        {"ID_DETACH", "Detach"},
        {"ID_IGNORE", "Ignore"},
        {"ID_IGNORE_ALL", "Ignore all"},
	{"ID_DISMISS", "Dismiss"},

	{"IDS_...", "..."},
	{"IDS_APPLY", "Apply"},
	{"IDS_Add", "Add"},
	{"IDS_Add...", "Add..."},
	{"IDS_AddArrow", "Add ->"},
	{"IDS_Back", "<<Back"},
	{"IDS_BackNoArrow", "Back"},
	{"IDS_Browse...", "Browse..."},
	{"IDS_Cancel", "Cancel"},
	{"IDS_Close", "Close"},
	{"IDS_Copy", "Copy"},
	{"IDS_Copy...", "Copy..."},
	{"IDS_Done", "Done"},
	{"IDS_Edit", "Edit"},
	{"IDS_Edit...", "Edit..."},
	{"IDS_End", "End"},
	{"IDS_Exit", "Exit"},
	{"IDS_ForwardNoArrow", "Forward"},
	{"IDS_Help", "Help"},
	{"IDS_MoveDown", "Move Down"},
	{"IDS_MoveUp", "Move Up"},
	{"IDS_Next", "Next>>"},
	{"IDS_Replace", "Replace"},
	{"IDS_Remove", "Remove"},
	{"IDS_Remove...", "Remove..."},
	{"IDS_RemoveArrow", "<-Remove"},
	{"IDS_Stop", "Stop"},
	{"IDS_Update", "Update"},

	{"Progress", "Progress"},
	{"IDS_TRANSFERRINGDATA", "Transferring data"},
	{"IDS_TRANSFERRINGFILE", "Transferring file :"},
	{"IDS_DEVICENAMELABEL", "Device name :"},
	{"IDD_BKGNDFILEOPEN", "Open background image"},
	{"IDS_BKGNDFILEEXT", "*.gif"}
    };
}

/*
 * Plain request dialog that the license registration flow starts to show its failure message.
 */
package app.action.items

import app.dialog.action.BaseRequestDialog

class B2bLicenseFailureDialogAction : BaseRequestDialog()

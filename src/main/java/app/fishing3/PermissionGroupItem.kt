/*
 * Pairs a current permission string with its permission group data.
 */
package app.fishing3

import app.fishing.PermissionGroupData

data class PermissionGroupItem(val currentPermission: String, val permissionGroupData: PermissionGroupData)

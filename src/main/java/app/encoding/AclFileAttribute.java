/*
 * Wraps an immutable list of ACL entries as a file attribute, so the list can be handed to
 * file-creation calls that accept attributes.
 */
package app.encoding;

import java.nio.file.attribute.FileAttribute;

public final class AclFileAttribute implements FileAttribute
{
	public final com.google.common.collect.ImmutableList aclEntries;

	public AclFileAttribute(final com.google.common.collect.ImmutableList aclEntries) {
		this.aclEntries = aclEntries;
	}

	@Override
	public String name() {
		// Uses view:attribute form, selecting the acl attribute of the acl view.
		return "acl:acl";
	}

	@Override
	public com.google.common.collect.ImmutableList value() {
		return this.aclEntries;
	}
}

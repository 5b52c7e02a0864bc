package com.dorvira.vvave;

/** Passes every call on to the service's implementation, creating it first if needed. */
class ServiceBinderImpl extends ServiceBinder {
	private final VVaveService service;

	ServiceBinderImpl(VVaveService service) {
		this.service = service;
	}

	@Override
	public int getStatus() {
		return service.serviceImpl == null ? -2147479551 : service.serviceImpl.getStatus();
	}

	@Override
	public int performAction(int id, int type, int level, int action, int value) {
		return service.serviceImpl == null ? -2147479551 : service.serviceImpl.performAction(id, type, level, action, value);
	}

	@Override
	public int performActionWithText(int id, int type, int level, int action, int value, String text) {
		return service.serviceImpl == null ? -2147479551
				: service.serviceImpl.performActionWithText(id, type, level, action, value, text);
	}
}

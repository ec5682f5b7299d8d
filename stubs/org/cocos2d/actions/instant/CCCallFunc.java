// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;

// Calls the public no-argument method of the object by name when the step reaches it.
public class CCCallFunc extends CCInstantAction {
	private final Object callee;
	private final String method;

	private CCCallFunc(Object callee, String method) {
		this.callee = callee;
		this.method = method;
	}

	public static CCCallFunc action(Object target, String methodName) {
		return new CCCallFunc(target, methodName);
	}

	@Override
	public void step(float dt) {
		super.step(dt);
		try {
			callee.getClass().getMethod(method).invoke(callee);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
			if (e.getCause() instanceof Error) throw (Error) e.getCause();
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}

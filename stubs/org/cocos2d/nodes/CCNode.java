// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
	private final ArrayList<CCNode> children = new ArrayList<CCNode>();
	private final ArrayList<CCAction> actions = new ArrayList<CCAction>();
	private CCNode parent;
	private CGPoint position = CGPoint.zero();
	private CGPoint anchorPoint = CGPoint.zero();
	private CGSize contentSize = CGSize.zero();
	private float scaleX = 1, scaleY = 1, rotation;
	private boolean visible = true, running, paused, updateScheduled;
	private int tag = -1, zOrder;

	public static CCNode node() {
		return new CCNode();
	}

	public CCNode addChild(CCNode c) {
		return addChild(c, c.zOrder, c.tag);
	}

	public CCNode addChild(CCNode c, int z) {
		return addChild(c, z, c.tag);
	}

	// Kept in z order; equal z goes after the children already there.
	public CCNode addChild(CCNode c, int z, int tag) {
		int i = 0;
		while (i < children.size() && children.get(i).zOrder <= z) i++;
		children.add(i, c);
		c.zOrder = z;
		c.tag = tag;
		c.parent = this;
		if (running) c.onEnter();
		return this;
	}

	/**
	 * This list is never null here, whereas the engine's node returns null until its first child
	 * is added.
	 */
	public List<CCNode> getChildren() {
		return children;
	}

	public CCNode getParent() {
		return parent;
	}

	public void removeChild(CCNode c, boolean cleanup) {
		if (!children.contains(c)) return;
		if (running) c.onExit();
		if (cleanup) c.cleanup();
		c.parent = null;
		children.remove(c);
	}

	public void removeAllChildren(boolean cleanup) {
		for (CCNode c : new ArrayList<CCNode>(children)) removeChild(c, cleanup);
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent != null) parent.removeChild(this, cleanup);
	}

	public void setPosition(CGPoint p) {
		setPosition(p.x, p.y);
	}

	public void setPosition(float x, float y) {
		position = CGPoint.ccp(x, y);
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(position.x, position.y);
	}

	public void setAnchorPoint(CGPoint p) {
		setAnchorPoint(p.x, p.y);
	}

	public void setAnchorPoint(float x, float y) {
		anchorPoint = CGPoint.ccp(x, y);
	}

	public void setContentSize(CGSize s) {
		setContentSize(s.width, s.height);
	}

	public void setContentSize(float w, float h) {
		contentSize = CGSize.make(w, h);
	}

	public CGSize getContentSize() {
		return CGSize.make(contentSize.width, contentSize.height);
	}

	public void setScale(float s) {
		scaleX = scaleY = s;
	}

	public float getScale() {
		return scaleX;
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setRotation(float r) {
		rotation = r;
	}

	public float getRotation() {
		return rotation;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setTag(int t) {
		tag = t;
	}

	public int getTag() {
		return tag;
	}

	// Rotation is ignored here and in the conversions below.
	public CGRect getBoundingBox() {
		float w = contentSize.width * scaleX, h = contentSize.height * scaleY;
		return CGRect.make(position.x - anchorPoint.x * w, position.y - anchorPoint.y * h, w, h);
	}

	public CGPoint convertToWorldSpace(float x, float y) {
		for (CCNode n = this; n != null; n = n.parent) {
			CGRect b = n.getBoundingBox();
			x = b.origin.x + x * n.scaleX;
			y = b.origin.y + y * n.scaleY;
		}
		return CGPoint.ccp(x, y);
	}

	public CGPoint convertToNodeSpace(float x, float y) {
		CGPoint p = parent == null ? CGPoint.ccp(x, y) : parent.convertToNodeSpace(x, y);
		CGRect b = getBoundingBox();
		return CGPoint.ccp((p.x - b.origin.x) / scaleX, (p.y - b.origin.y) / scaleY);
	}

	public boolean isRunning() {
		return running;
	}

	/**
	 * Entering and exiting leave the paused flag alone here, so a node paused by
	 * pauseSchedulerAndActions stays paused when it enters again, whereas the engine resumes it in
	 * onEnter and pauses it in onExit.
	 */
	public void onEnter() {
		running = true;
		for (CCNode c : new ArrayList<CCNode>(children)) c.onEnter();
	}

	public void onExit() {
		running = false;
		for (CCNode c : new ArrayList<CCNode>(children)) c.onExit();
	}

	public void scheduleUpdate() {
		updateScheduled = true;
	}

	public void unscheduleUpdate() {
		updateScheduled = false;
	}

	public void update(float dt) {
	}

	public CCAction runAction(CCAction a) {
		actions.add(a);
		a.startWithTarget(this);
		return a;
	}

	public void stopAllActions() {
		actions.clear();
	}

	public int numberOfRunningActions() {
		return actions.size();
	}

	public void pauseSchedulerAndActions() {
		paused = true;
	}

	public void resumeSchedulerAndActions() {
		paused = false;
	}

	public void cleanup() {
		stopAllActions();
		unscheduleUpdate();
		for (CCNode c : new ArrayList<CCNode>(children)) c.cleanup();
	}

	// For the director: this node and its subtree, collected before any is stepped.
	void collect(List<CCNode> out) {
		out.add(this);
		for (CCNode c : children) c.collect(out);
	}

	// One frame: update(dt), then a step of each action on a copy of the list, so actions may
	// start, stop or remove others (or this node) while stepping.
	void tick(float dt) {
		if (!running || paused) return;
		if (updateScheduled) update(dt);
		for (CCAction a : new ArrayList<CCAction>(actions)) {
			if (!running || paused || !actions.contains(a)) continue;
			a.step(dt);
			if (a.isDone()) {
				a.stop();
				actions.remove(a);
			}
		}
	}
}

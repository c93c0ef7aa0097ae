/*
 * Base for injected SQL methods that carry a Predicate, which can be given in the constructor or
 * later through the chainable setPredicate.
 */
package cc.torlanex.faith.core.mp.injector;

import cc.torlanex.faith.tool.mybatis.injector.AbstractFaithMethod;

import java.util.function.Predicate;

public abstract class AbstractPredicateMethod<T> extends AbstractFaithMethod {

	protected Predicate<T> predicate;

	protected AbstractPredicateMethod(String methodName, Predicate<T> predicate) {
		super(methodName);
		this.predicate = predicate;
	}

	protected AbstractPredicateMethod(String methodName) {
		super(methodName);
	}

	/**
	 * Subclasses define the effective predicate, which may differ from the stored field.
	 */
	protected abstract Predicate<T> getPredicate();

	/**
	 * Returns this, so a call can be chained onto construction.
	 */
	public AbstractPredicateMethod<T> setPredicate(Predicate<T> predicate) {
		this.predicate = predicate;
		return this;
	}

}

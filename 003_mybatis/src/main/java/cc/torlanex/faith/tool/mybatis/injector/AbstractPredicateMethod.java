/*
 * Base for injected methods that carry a Predicate filter, given either in the constructor or
 * later through setPredicate; subclasses expose it through getPredicate.
 */
package cc.torlanex.faith.tool.mybatis.injector;

import java.util.function.Predicate;

/**
 * <p>
 * 抽象查询方法
 * </p>
 *
 */
public abstract class AbstractPredicateMethod<T> extends AbstractFaithMethod  {

    /**
     * Stays null when the name-only constructor is used and setPredicate is never called.
     */
    protected Predicate<T> predicate;

    protected AbstractPredicateMethod(String methodName,Predicate<T> predicate) {
        super(methodName);
        this.predicate = predicate;
    }

    protected AbstractPredicateMethod(String methodName) {
        super(methodName);
    }

    /**
     * 返回过滤方法
     *
     * @return Predicate
     */
    protected abstract Predicate<T> getPredicate();

    /**
     * Replaces any earlier predicate and returns this so the call can be chained after
     * construction.
     */
    public AbstractPredicateMethod<T> setPredicate(Predicate<T> predicate) {
        this.predicate = predicate;
        return this;
    }
}

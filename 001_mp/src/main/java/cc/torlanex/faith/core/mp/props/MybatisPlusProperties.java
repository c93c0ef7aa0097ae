/*
 * Spring Boot configuration bean bound from properties under "faith.mybatis-plus", holding a page
 * limit and an overflow flag. It has value-based equals, hashCode and toString over both fields,
 * and null is handled for each.
 */
package cc.torlanex.faith.core.mp.props;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(
		prefix = "faith.mybatis-plus"
)
public class MybatisPlusProperties {
    /**
     * Defaults to 1000 when "faith.mybatis-plus.page-limit" is not configured.
     */
    private Long pageLimit = 1000L;
    /**
     * Defaults to false when the overflow property is not configured.
     */
    protected Boolean overflow = false;

    public Long getPageLimit() {
        return this.pageLimit;
    }

    public Boolean getOverflow() {
        return this.overflow;
    }

    public void setPageLimit(Long pageLimit) {
        this.pageLimit = pageLimit;
    }

    public void setOverflow(Boolean overflow) {
        this.overflow = overflow;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MybatisPlusProperties)) {
            return false;
        } else {
            MybatisPlusProperties other = (MybatisPlusProperties)o;
            // The argument's canEqual is checked so that equality stays symmetric when a subclass
            // overrides canEqual.
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object thisPageLimit = this.getPageLimit();
                Object otherPageLimit = other.getPageLimit();
                // Two null values count as equal, and a null never equals a non-null value.
                if (thisPageLimit == null) {
                    if (otherPageLimit != null) {
                        return false;
                    }
                } else if (!thisPageLimit.equals(otherPageLimit)) {
                    return false;
                }

                Object thisOverflow = this.getOverflow();
                Object otherOverflow = other.getOverflow();
                if (thisOverflow == null) {
                    if (otherOverflow != null) {
                        return false;
                    }
                } else if (!thisOverflow.equals(otherOverflow)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Subclasses that add fields can override this to refuse equality with plain instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MybatisPlusProperties;
    }

    @Override
    public int hashCode() {
        // With the defaults, pageLimit 1000 hashes to 1000 and Boolean false to 1237, so the
        // result is (1*59+1000)*59+1237 = 63718.
        int PRIME = 59;
        int result = 1;
        Object pageLimit = this.getPageLimit();
        // A null field adds 43, so both fields null give (59+43)*59+43 = 6061.
        result = result * PRIME + (pageLimit == null ? 43 : pageLimit.hashCode());
        Object overflow = this.getOverflow();
        result = result * PRIME + (overflow == null ? 43 : overflow.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MybatisPlusProperties(pageLimit=" + this.getPageLimit() + ", overflow=" + this.getOverflow() + ")";
    }
}

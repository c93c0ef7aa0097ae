package cc.torlanex.faith.core.mp.props;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(
		prefix = "faith.mybatis-plus"
)
public class MybatisPlusProperties {
    private Long pageLimit = 1000L;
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
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$pageLimit = this.getPageLimit();
                Object other$pageLimit = other.getPageLimit();
                if (this$pageLimit == null) {
                    if (other$pageLimit != null) {
                        return false;
                    }
                } else if (!this$pageLimit.equals(other$pageLimit)) {
                    return false;
                }

                Object this$overflow = this.getOverflow();
                Object other$overflow = other.getOverflow();
                if (this$overflow == null) {
                    if (other$overflow != null) {
                        return false;
                    }
                } else if (!this$overflow.equals(other$overflow)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(Object other) {
        return other instanceof MybatisPlusProperties;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $pageLimit = this.getPageLimit();
        result = result * 59 + ($pageLimit == null ? 43 : $pageLimit.hashCode());
        Object $overflow = this.getOverflow();
        result = result * 59 + ($overflow == null ? 43 : $overflow.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MybatisPlusProperties(pageLimit=" + this.getPageLimit() + ", overflow=" + this.getOverflow() + ")";
    }
}

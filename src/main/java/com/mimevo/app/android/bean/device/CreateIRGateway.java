/*
 * An immutable set of ids and an index, made only through the nested Builder. Callers chain
 * setter-style calls on a Builder and finish with build(), which hands the Builder to the private
 * constructor. The fields have no setters, so a built object cannot change afterwards. Any value
 * never given to the Builder stays at 0, its Java default.
 */
package com.mimevo.app.android.bean.device;

public class CreateIRGateway
{
    private long brand_id;
    private long category_id;
    private long infrared_id;
    private long operator_id;
    private int remote_index;
    /**
     * remote_name is a long, not text, and it keeps that type through the Builder and the getter.
     */
    private long remote_name;

    /**
     * Private, so build() is the only way to create an instance. It copies each of the six Builder
     * fields into the new object.
     */
    private CreateIRGateway(Builder builder)
    {
        this.infrared_id = builder.infrared_id;
        this.category_id = builder.category_id;
        this.brand_id = builder.brand_id;
        this.remote_index = builder.remote_index;
        this.remote_name = builder.remote_name;
        this.operator_id = builder.operator_id;
    }

    public long getBrand_id()
    {
        return brand_id;
    }

    public long getCategory_id()
    {
        return category_id;
    }

    public long getInfrared_id()
    {
        return infrared_id;
    }

    public long getOperator_id()
    {
        return operator_id;
    }

    public int getRemote_index()
    {
        return remote_index;
    }

    public long getRemote_name()
    {
        return remote_name;
    }

    /**
     * Each method stores one value and returns this, so calls can be chained. For example, new
     * Builder().brand_id(3).category_id(5).build() gives brand_id 3, category_id 5 and 0 for the
     * other four. One Builder can be reused, and each build() takes a snapshot of its current
     * values.
     */
    public static final class Builder
    {
        private long brand_id;
        private long category_id;
        private long infrared_id;
        private long operator_id;
        private int remote_index;
        private long remote_name;

        public Builder brand_id(long value)
        {
            brand_id = value;
            return this;
        }

        public CreateIRGateway build()
        {
            return new CreateIRGateway(this);
        }

        public Builder category_id(long value)
        {
            category_id = value;
            return this;
        }

        public Builder infrared_id(long value)
        {
            infrared_id = value;
            return this;
        }

        public Builder operator_id(long value)
        {
            operator_id = value;
            return this;
        }

        public Builder remote_index(int value)
        {
            remote_index = value;
            return this;
        }

        public Builder remote_name(long value)
        {
            remote_name = value;
            return this;
        }
    }
}

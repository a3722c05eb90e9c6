/*
 * Supplies call adapters for return types whose raw type is Result. Other types get null, so
 * another factory can handle them. The adapter reports the single type argument as the response
 * type and returns the call unchanged.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class WrapperFactory extends CallAdapter.Factory {
    public static final CallAdapter.Factory FACTORY = new WrapperFactory();

    @Override
    public CallAdapter<?> get(Type returnType, Annotation[] annotations, Config config) {
        // Null tells the caller this factory does not handle the type.
        if (CallAdapter.Factory.getRawType(returnType) != Result.class) {
            return null;
        }
        final Type responseType = Utils.getSingleTypeArgument(returnType);
        CallAdapter callAdapter = new CallAdapter<Object>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            public <R> Result<R> identity(Result<R> call) {
                return call;
            }

            // Passes the call through unchanged.
            @Override
            public Object adapt(Result call) {
                return identity(call);
            }
        };
        return callAdapter;
    }
}

// Stand-in for the JDK's internal LambdaForm.Hidden marker, which the $$Lambda$ classes import; compiled only through --patch-module.
package java.lang.invoke;

public @interface LambdaForm$Hidden {
}

// Stand-in for a generated short name in the first commit's bindings: the ViewBinding interface.
package f1;

import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {}

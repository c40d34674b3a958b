// Stand-in for a generated short name in the first commit's bindings: the ViewBinding interface.
package binding;

import androidx.viewbinding.ViewBinding;

public interface RootBinding extends ViewBinding {}

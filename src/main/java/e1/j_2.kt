// A merged one-argument lambda (its bodies are not in the tree): only invoked.
package e1

interface j_2 : (Any?) -> Any?

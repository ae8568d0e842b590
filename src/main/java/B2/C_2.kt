// A navigation controller (ContentLambda2 kind 4, a second route graph nothing builds); only its name is used.
package B2

interface C_2

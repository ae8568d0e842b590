package views

/** What a ScrollPosition (SwitchedFunction0 kind 15) scrolls. */
interface ViewHolderSource
